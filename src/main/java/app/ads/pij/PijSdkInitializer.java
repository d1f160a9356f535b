/*
 * Initialises PijSDK, skipping the work once the static flag is set. The config uses the given app
 * id as token, turns safe mode off and takes multi-process support from RequestInfo. A
 * PhoneStateProvider supplies the SDK with device identifiers, permission answers and location
 * from the DeviceInfo2 and RequestInfo singletons.
 */
package app.ads.pij;

import android.content.Context;
import android.location.Location;

import com.braranor.ads.common.util.BSLogger;
import com.syvaren.sdk.client.PhoneStateProvider;
import com.syvaren.sdk.client.PijConfig;
import com.syvaren.sdk.client.PijSDK;

import device.DeviceInfo2;
import device.RequestInfo;

public class PijSdkInitializer {
    /**
     * Set only after PijSDK.init returns. An exception leaves it false, so the next call tries
     * again.
     */
    public static boolean initialized;

    public static void initSdk(Context context, String appId) {
        try {
            if (initialized) {
                return;
            }

            PijConfig.Builder builder = new PijConfig.Builder();
            builder.setToken(appId)
                    .setSafeMode(false)
                    .setSupportMultiProcess(RequestInfo.getInstance().isMultiProcess())
                    .setPhoneStateProvider(new PhoneStateProvider() {
                        @Override
                        public String getImei() {
                            // The identifier methods forward to DeviceInfo2 or RequestInfo on
                            // every call, so values are read live rather than captured at init.
                            return DeviceInfo2.getInstance().getImei();
                        }

                        @Override
                        public String getImsi() {
                            return DeviceInfo2.getInstance().getImsi();
                        }

                        @Override
                        public boolean canReadLocation() {
                            // Permission answers come from RequestInfo's own checks.
                            return RequestInfo.getInstance().isLocationAllowed();
                        }

                        @Override
                        public boolean canReadPhoneState() {
                            return RequestInfo.getInstance().canReadPhoneState();
                        }

                        @Override
                        public String getAndroidId() {
                            return RequestInfo.getInstance().getAndroidId();
                        }

                        @Override
                        public String getCustomId() {
                            // No custom id is supplied; the provider's default is kept.
                            return super.getCustomId();

                        }

                        @Override
                        public double getLatitude() {
                            // Without a known location, latitude and longitude fall back to the
                            // provider's default values.
                            Location location = RequestInfo.getInstance().getLocation();
                            if (location != null) {
                                return location.getLatitude();
                            } else {
                                return super.getLatitude();
                            }
                        }

                        @Override
                        public double getLongitude() {
                            Location location = RequestInfo.getInstance().getLocation();
                            if (location != null) {
                                return location.getLongitude();
                            } else {
                                return super.getLongitude();
                            }
                        }

                        @Override
                        public String getMacAddress() {
                            return RequestInfo.getInstance().getMacAddress();
                        }

                        @Override
                        public String getOaid() {
                            return DeviceInfo2.getInstance().getOaid();
                        }
                    });
            // Any exception from building the config or from init is printed and swallowed; the
            // caller gets no signal.
            PijSDK.init(context, builder.build());
            initialized = true;
            BSLogger.i("pj sdk init,appId = " + appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
