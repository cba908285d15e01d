// Stands in for AndEngine's TMXObjectProperty: a <property name=".." value=".."/> of a TMX object.
package org.andengine.d.b;

public class g {
	/** the name attribute */
	public final String a;
	/** the value attribute */
	public final String b;

	public g(final String name, final String value) {
		this.a = name;
		this.b = value;
	}
}
