// Stands in for AndEngine's SoundFactory: no file is opened or decoded; the sound only keeps its state.
package org.andengine.a.c;

import java.io.IOException;

import android.content.Context;

public final class b {
	private static String basePath = "";

	private b() {
	}

	/** setAssetBasePath */
	public static void a(final String path) {
		basePath = path;
	}

	/** createSoundFromAsset */
	public static a_2 a(final c manager, final Context context, final String file) throws IOException {
		// Never throws, even for a missing asset, unlike AndEngine.
		return new a_2(manager, basePath + file);
	}
}
