// Stands in for the AndEngine engine: ITimerCallback, called when a TimerHandler's time has passed.
package org.andengine.b.b.b;

public interface a_2 {
	void a(b pTimerHandler);
}
