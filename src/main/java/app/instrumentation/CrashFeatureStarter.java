/*
 * Turns on crash, error and ANR reporting handlers according to feature flags. start asks the
 * feature manager about three features, and each answer comes back through
 * DispatchAdapter.onCompleted to one of the enable methods. Each enable method does nothing when
 * given false.
 */
package app.instrumentation;

import anr.AnrReporter;
import com.facebook.A_2;
import com.facebook.internal.FeatureManager;
import crash.CrashHandler;
import errors.ErrorReporter;
import threadcheck.ThreadChecker;

public final class CrashFeatureStarter {
    public static final CrashFeatureStarter INSTANCE = new CrashFeatureStarter();

    private CrashFeatureStarter() {}

    /** Checks each reporting feature and enables its handlers once the feature is known to be on. */
    public static void start() {
        // With automatic app-event logging off, no feature is checked, so no handler here is ever
        // enabled.
        if (!A_2.getAutoLogAppEventsEnabled()) return;

        // Codes 0, 1 and 2 make DispatchAdapter.onCompleted call enableCrashReporting,
        // enableEventLogging and enableAnrReporting.
        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, new DispatchAdapter(0));
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, new DispatchAdapter(1));
        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, new DispatchAdapter(2));
    }

    public static void enableCrashReporting(boolean enabled) {
        crashReportingFeatures(enabled);
    }

    public static void enableEventLogging(boolean enabled) {
        eventLoggingFeatures(enabled);
    }

    public static void enableAnrReporting(boolean enabled) {
        anrReportingFeatures(enabled);
    }

    private static void crashReportingFeatures(boolean enabled) {
        if (enabled) {
            CrashHandler.Companion.enable();

            // CrashShield and ThreadCheck are read only after CrashHandler is enabled, so their
            // flags have no effect while crash reporting is off.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CouponUiState.enable();
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.enable();
            }

            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadChecker.enable();
            }
        }
    }

    private static void eventLoggingFeatures(boolean enabled) {
        if (enabled) {
            ErrorReporter.enable();
        }
    }

    private static void anrReportingFeatures(boolean enabled) {
        if (enabled) {
            AnrReporter.enable();
        }
    }
}
