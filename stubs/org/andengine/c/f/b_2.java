// Stands in for the AndEngine engine: Text. Nothing is drawn; its size follows its characters and the font size
// (0.6 x size per character of the longest line, size per line).
package org.andengine.c.f;

public class b_2 extends org.andengine.c.d.a_2 {
	private final float fontSize;
	private CharSequence text;

	public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new c(org.andengine.g.a.a.a_2.LEFT), pVertexBufferObjectManager);
	}

	public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final c pTextOptions, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.fontSize = pFont.size;
		this.a(pText);
	}

	/** setText */
	public void a(final CharSequence pText) {
		this.text = pText;
		int longest = 0;
		final String[] lines = pText.toString().split("\n", -1);
		for (final String line : lines) {
			longest = Math.max(longest, line.length());
		}
		this.mWidth = 0.6f * this.fontSize * longest;
		this.mHeight = this.fontSize * lines.length;
	}

	/** a drawing-only setter called without argument. */
	public void K() {
	}

	/** the text shown */
	@Override
	public String toString() {
		return this.text.toString();
	}
}
