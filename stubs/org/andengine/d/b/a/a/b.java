// Stands in for AndEngine's TMXLoadException.
package org.andengine.d.b.a.a;

public class b extends Exception {
	public b(final String message, final Throwable cause) {
		super(message, cause);
	}
}
