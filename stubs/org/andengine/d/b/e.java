// Stands in for AndEngine's TMXObjectGroup: its name and its objects in the order of the file.
package org.andengine.d.b;

import java.util.ArrayList;

public class e {
	public final String a;
	public final ArrayList<d> b = new ArrayList<d>();

	public e(final String name) {
		this.a = name;
	}
}
