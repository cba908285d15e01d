// Stands in for Google Play services' GoogleApiClient (Play Games connection): connecting succeeds at once, offline.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	public final List<Object> apis;
	private boolean connected;

	GoogleApiClient(final List<Object> apis) {
		this.apis = apis;
	}

	/**
	 * Connected at once here, whereas in Play services connect() is asynchronous and reports
	 * through callbacks.
	 */
	public void connect() {
		this.connected = true;
	}

	public void disconnect() {
		this.connected = false;
	}

	public boolean isConnected() {
		return this.connected;
	}

	public static final class Builder {
		private final List<Object> apis = new ArrayList<Object>();

		public Builder(final Context context) {
		}

		public Builder addApi(final Object api) {
			this.apis.add(api);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this.apis);
		}
	}
}
