// Stands in for AndEngine's BitmapTextureAtlasTextureRegionFactory (no GL): a region's size is read from the
// IHDR chunk of its PNG asset, opened through the Context's AssetManager; a missing or non-PNG file is an error.
package org.andengine.opengl.c.a.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

public final class b {
	private static String basePath = "";

	private b() {
	}

	/** setAssetBasePath */
	public static void a(final String path) {
		basePath = path;
	}

	/** createFromAsset: a single region as big as the image. */
	public static org.andengine.opengl.c.c.b a(final org.andengine.opengl.c.d atlas, final Context context,
			final String file) {
		final int[] size = place(atlas, context, file);
		return new org.andengine.opengl.c.c.b(size[0], size[1]);
	}

	/** createTiledFromAsset: the image split into columns x rows tiles. */
	public static org.andengine.opengl.c.c.c a(final c atlas, final Context context, final String file,
			final int columns, final int rows) {
		final int[] size = place(atlas, context, file);
		return new org.andengine.opengl.c.c.c(size[0], size[1], columns, rows);
	}

	private static int[] place(final org.andengine.opengl.c.d atlas, final Context context, final String file) {
		final String path = basePath + file;
		final int[] size;
		try (InputStream in = context.getAssets().open(path)) {
			final DataInputStream data = new DataInputStream(in);
			final byte[] head = new byte[16];
			data.readFully(head);
			if ((head[0] & 0xFF) != 0x89 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I'
					|| head[13] != 'H' || head[14] != 'D' || head[15] != 'R') {
				throw new IllegalArgumentException("Not a PNG image: " + path);
			}
			size = new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading image asset: " + path, e);
		}
		atlas.sources.add(size);
		return size;
	}
}
