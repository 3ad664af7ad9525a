/*
 * Singleton that runs one-shot location requests through BaiduLocationProvider and keeps the last
 * fix in memory and in the SharedPreferences file "lc.cf". startLocating checks permission,
 * registers the shared BaiduLocationListener, starts the provider and arms a 120-second timeout.
 * An accepted result reaches onBaiduLocation, which hands it to the callback and stops locating,
 * while rejected results count up in errorCount. Coordinate getters fall back in order: in-memory
 * fields, then lastLocation, then the persisted string. Methods that need the context and find
 * none throw NoInitException.
 */
package com.ximalaya.ting.android.locationservice;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.ximalaya.ting.android.locationservice.callback.LocationCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.math.BigDecimal;
import java.util.Timer;

public class LocationService {

	Context context;

	/**
	 * The multi-process flag makes the file reload from disk when another process of the app opens
	 * it.
	 */
	public static final int prefsMode = Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS;

	private double latitude;
	private double longitude;
	/**
	 * Two hex float bit patterns joined by a comma; for example lat 1.0 and lng 2.0 become
	 * "3f800000,40000000".
	 */
	private String cachedLocation;
	/**
	 * Epoch milliseconds of the last save; zero means it has not been loaded yet.
	 */
	private long locationTime;

	private BDLocation lastLocation;
	private boolean running;
	private Timer timer;

	private BaiduLocationProvider provider;
	LocationCallback listener;

	int errorCount = 0;

	private LocationService() {
		AppMethodBeat.i(7144);
		AppMethodBeat.o(7144);
	}

	/**
	 * The holder class is initialised on the first getInstance call, and JVM class initialisation
	 * makes creation happen once across threads.
	 */
	private static class InstanceHolder{
		private static LocationService instance;
		static {
			AppMethodBeat.i(7102);
			instance = new LocationService();
			AppMethodBeat.o(7102);
		}
	}

	public static LocationService getInstance() {
		AppMethodBeat.i(7139);
		LocationService locationService = InstanceHolder.instance;
		AppMethodBeat.o(7139);
		return locationService;
	}

	/**
	 * Once a provider exists, a non-null context is ignored, but passing null always clears the
	 * stored one.
	 */
	public void setContext(Context context) {
		if (this.provider != null && context != null) {
			return;
		}
		this.context = context;
	}

	final void stopLocating() {
		AppMethodBeat.i(7349);
		if (this.provider != null) {
			this.provider.removeListener(this.baiduListener);
			this.provider.stop();
		}
		AppMethodBeat.o(7349);
	}

	LocationListener systemListener = new SystemLocationListener(this);

	BaiduLocationListener baiduListener = new BaiduLocationListener(this);

	private void initProvider() {
		AppMethodBeat.i(7177);
		provider = new BaiduLocationProvider(context);
		provider.addListener(this.baiduListener);
		AppMethodBeat.o(7177);
	}

	/**
	 * ctx is used only when no context or provider exists yet; afterwards the stored context wins.
	 * If permission is denied, callback gets onError and the listener field is not replaced.
	 */
	public void startLocating(@NonNull Context ctx, LocationCallback callback) throws NoInitException {
		AppMethodBeat.i(7191);
		if ( ctx == null && context == null) {
			NoInitException noInitException = new NoInitException();
			AppMethodBeat.o(7191);
			throw noInitException;
		}

		if (context == null || provider == null) {
			context = ctx;
			initProvider();
		}

        if (!hasLocationPermission(context)) {
			if (callback != null) {
				callback.onError();
			}
            AppMethodBeat.o(7191);
            return;
        }

		listener = callback;
		running = true;
		if (provider != null) {
			provider.addListener(this.baiduListener);
			provider.start();
		}
		if (running) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			timer = new Timer();
			try {
				// After 120000 ms (two minutes), LocationTimeoutTask stops locating without
				// calling the callback.
				timer.schedule(new LocationTimeoutTask(this), 120000L);
			} catch (Exception e) {
				e.printStackTrace();
				this.stopLocating();
			}
		}
		AppMethodBeat.o(7191);
	}

	/**
	 * Returns 0.0 when nothing is in memory and no context is available to read the preferences.
	 */
	public double getLatitude(Context context) {
		AppMethodBeat.i(7209);
		if (this.context == null && context != null) {
			setContext(context);
		}
		try {
			double latitude = this.getLatitude();
			AppMethodBeat.o(7209);
			return latitude;
		} catch (NoInitException e) {
			e.printStackTrace();
			AppMethodBeat.o(7209);
			return 0.0D;
		}
	}

	public double getLongitude(Context context) {
		AppMethodBeat.i(7330);
		if (this.context == null && context != null) {
			setContext(context);
		}
		try {
			double longitude = this.getLongitude();
			AppMethodBeat.o(7330);
			return longitude;
		} catch (NoInitException e) {
			e.printStackTrace();
			AppMethodBeat.o(7330);
			return 0.0D;
		}
	}

	@Nullable
	public String getCachedLocation() throws NoInitException {
		AppMethodBeat.i(7359);
		if (!TextUtils.isEmpty(cachedLocation)) {
			String location = this.cachedLocation;
			AppMethodBeat.o(7359);
			return location;
		} else {
			if (context == null) {
				NoInitException noInitException = new NoInitException();
				AppMethodBeat.o(7359);
				throw noInitException;
			}
			// Reads the string written under "lst" by saveLocation.
			String geo = context.getSharedPreferences("lc.cf", prefsMode).getString("lst", null);
			if (!TextUtils.isEmpty(geo)) {
				this.cachedLocation = geo;
				AppMethodBeat.o(7359);
				return geo;
			} else {
				AppMethodBeat.o(7359);
				return null;
			}
		}

	}

	private void loadCachedLocation() throws NoInitException {
		AppMethodBeat.i(7339);
		String geo = cachedLocation;
		if(TextUtils.isEmpty(cachedLocation)) {
			geo = getCachedLocation();
		}

		if (!TextUtils.isEmpty(geo)) {
			String[] latSlance = geo.split(",");
			if (latSlance != null && latSlance.length == 2) {
				try {
					// Long.parseLong, then the int cast, restores patterns with the high bit set:
					// -32.0f is stored as "c2000000", which is beyond Integer.parseInt's range.
					float lat = Float.intBitsToFloat((int) Long.parseLong(latSlance[0], 16));
					float lon = Float.intBitsToFloat((int) Long.parseLong(latSlance[1], 16));
					// Going through String.valueOf keeps the float's short form, so 39.9f gives
					// 39.9 rather than about 39.9000015. Rounding mode 4 is half-up to six
					// decimals.
					BigDecimal b = new BigDecimal(String.valueOf(lat));
					latitude = b.setScale(6, 4).doubleValue();
					b = new BigDecimal(String.valueOf(lon));
					longitude = b.setScale(6, 4).doubleValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		AppMethodBeat.o(7339);
	}

	public double getLatitude() throws NoInitException {
		AppMethodBeat.i(7328);
		// Any value at or below 1e-6, negatives included, counts as unset and falls through to the
		// fallbacks.
		if (this.latitude > 1.0E-6D) {
			AppMethodBeat.o(7328);
			return this.latitude;
		} else {
			if (isValidLocation(this.lastLocation)) {
				double t = lastLocation.t();
				AppMethodBeat.o(7328);
				return t;
			} else {
				loadCachedLocation();

				double latitude = this.latitude;
				AppMethodBeat.o(7328);
				return latitude;
			}
		}
	}

	boolean isValidLocation(BDLocation location) {
		AppMethodBeat.i(7366);
		// Accepted when either t() or q() exceeds 1e-6.
		if(location != null && (location.t() > 1.0E-6D || location.q() > 1.0E-6D)) {
			AppMethodBeat.o(7366);
			return true;
		} else {
			AppMethodBeat.o(7366);
			return false;
		}
	}

	public double getLongitude() throws NoInitException {
		AppMethodBeat.i(7334);
		if (this.longitude > 1.0E-6D) {
			AppMethodBeat.o(7334);
			return this.longitude;
		} else {
			if (isValidLocation(this.lastLocation)) {
				double q = lastLocation.q();
				AppMethodBeat.o(7334);
				return q;
			} else {
				loadCachedLocation();
				double longitude = this.longitude;
				AppMethodBeat.o(7334);
				return longitude;
			}
		}
	}

	private boolean hasLocationPermission(Context mContext) {
		AppMethodBeat.i(7347);
		// Below API 23 permissions are granted at install, so only newer versions check coarse
		// location at runtime.
		boolean hasPermission = Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED;
		AppMethodBeat.o(7347);
		return hasPermission;
	}

	/**
	 * Needs a non-null context; apply writes "lst" and "lt" asynchronously.
	 */
	void saveLocation(double lat, double lng) {
		AppMethodBeat.i(7354);
		latitude = lat;
		longitude = lng;
		cachedLocation = Integer.toHexString(Float.floatToIntBits((float) latitude))
				+ "," +
				Integer.toHexString(Float.floatToIntBits((float) longitude));
		locationTime = System.currentTimeMillis();
		SharedPreferences.Editor editor = context.getSharedPreferences("lc.cf", prefsMode).edit();
		editor.putString("lst", cachedLocation);
		editor.putLong("lt", locationTime);
		editor.apply();
		AppMethodBeat.o(7354);
	}

	public long getLocationTime() throws NoInitException {
		AppMethodBeat.i(7345);
		if (locationTime <= 0L) {
			if (context == null) {
				NoInitException noInitException = new NoInitException();
				AppMethodBeat.o(7345);
				throw noInitException;
			}
			long timePrefs = context.getSharedPreferences("lc.cf", prefsMode).getLong("lt", 0L);
			// With no stored time, the current time is cached, so later calls keep returning that
			// same first value.
			locationTime = timePrefs <= 0L ? System.currentTimeMillis() : timePrefs;
		}
		long currentTimeMillis = locationTime;
		AppMethodBeat.o(7345);
		return currentTimeMillis;
	}

	public long getLocationTime(Context context) {
		AppMethodBeat.i(7342);
		if (this.context == null && context != null) {
			setContext(context);
		}

		try {
			long locationTime = getLocationTime();
			AppMethodBeat.o(7342);
			return locationTime;
		} catch (NoInitException e) {
			e.printStackTrace();
			// Without a context, the current time is returned instead of a stored one.
			long currentTimeMillis = System.currentTimeMillis();
			AppMethodBeat.o(7342);
			return currentTimeMillis;
		}
	}

	/**
	 * The callback gets the result before stopLocating runs, so one accepted result ends the
	 * request.
	 */
	void onBaiduLocation(BDLocation bdLocation) {
		AppMethodBeat.i(7351);
		lastLocation = bdLocation;
		if (listener != null) {
			listener.onCurrentLocation(bdLocation);
		}
		if (running) {
			stopLocating();
		}
		AppMethodBeat.o(7351);
	}

}
