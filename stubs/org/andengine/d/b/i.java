// Stands in for AndEngine's TMXProperties: the properties in the order of the file.
package org.andengine.d.b;

import java.util.ArrayList;

public class i<T> extends ArrayList<T> {
}
