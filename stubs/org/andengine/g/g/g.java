// Stands in for the AndEngine engine: IModifier, handed to the modifier listeners.
package org.andengine.g.g;

public interface g {
}
