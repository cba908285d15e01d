// Stands in for the AndEngine engine: BaseGameActivity. onCreate builds the engine, the resources and the first
// scene through the three hooks; its content view hands every touch to the engine; the engine ticks while resumed.
package org.andengine.f;

import android.os.Bundle;
import android.view.View;

public abstract class a extends android.app.Activity {
	/** the engine */
	public org.andengine.b.a_2 l_2;

	protected abstract org.andengine.b.a_2 onCreateEngine();

	protected abstract void onCreateResources();

	protected abstract void onPopulateGame();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.l_2 = this.onCreateEngine();
		final View view = new View(this);
		view.setOnTouchListener((v, event) -> this.l_2.onTouch(event, v));
		this.setContentView(view);
		// AndEngine runs these hooks only once its GL surface exists; this stub runs them directly
		// in onCreate.
		this.onCreateResources();
		this.onPopulateGame();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.l_2.start();
	}

	@Override
	protected void onPause() {
		this.l_2.stop();
		super.onPause();
	}
}
