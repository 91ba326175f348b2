/*
 * Lets one FilenameFilter class stand for seven file-name tests. The code fixed at construction
 * picks which static predicate accept delegates to.
 */
package app.instrumentation;

import com.facebook.internal.U_2;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import errors.ErrorReporter;

import java.io.File;
import java.io.FilenameFilter;

public final class FileFilterAdapter implements FilenameFilter {
    public final int type_;

    public FileFilterAdapter(int type) { this.type_ = type; }

    @Override
    public boolean accept(File dir, String name) {
        // Cases match by value despite their order. Codes 0 to 5 each select a predicate, and any
        // other code, such as 6, uses CrashlyticsReportPersistence.b.
        switch (type_) {
            case 2:  return InstrumentFiles.acceptAnalysisFile(dir, name);
            default: return CrashlyticsReportPersistence.b(dir, name);
            case 1:  return InstrumentFiles.acceptCrashFile(dir, name);
            case 3:  return ErrorReporter.acceptReportFile(dir, name);
            case 4:  return U_2.b(dir, name);
            case 5:  return CrashlyticsReportPersistence.a(dir, name);
            case 0:  return InstrumentFiles.acceptAnrFile(dir, name);
        }
    }
}
