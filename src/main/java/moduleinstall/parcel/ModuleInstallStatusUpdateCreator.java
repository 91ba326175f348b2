/*
 * Rebuilds a ModuleInstallStatusUpdate from a SafeParcelable Parcel with five numbered fields.
 * Each field is collected by id until the header's end offset, and all five values are then passed
 * to the constructor.
 */
package moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link ModuleInstallStatusUpdate}.
 *
 */
public final class ModuleInstallStatusUpdateCreator implements
        Parcelable.Creator<ModuleInstallStatusUpdate> {

    @Override
    public final ModuleInstallStatusUpdate createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // These int fields default to 0 when absent.
        int sessionId = 0;
        int installState = 0;
        // These are boxed Longs and stay null when field 3 or 4 is absent, so a missing count
        // differs from a count of 0.
        Long bytesDownloaded = null;
        Long totalBytesToDownload = null;
        int errorCode = 0;
        while (parcel.dataPosition() < validate) {
            int i = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(i);
            switch (id) {
                case 1:
                    sessionId = SafeParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    installState = SafeParcelReader.readInt(parcel, i);
                    break;
                case 3:
                    // readLongObject yields a Long object rather than a primitive, keeping fields
                    // 3 and 4 nullable.
                    bytesDownloaded = SafeParcelReader.readLongObject(parcel, i);
                    break;
                case 4:
                    totalBytesToDownload = SafeParcelReader.readLongObject(parcel, i);
                    break;
                case 5:
                    errorCode = SafeParcelReader.readInt(parcel, i);
                    break;
                default:
                    // Unknown ids are skipped by size, and a repeated known id keeps the last
                    // value read.
                    SafeParcelReader.skipUnknownField(parcel, i);
            }
        }
        // Throws unless the read position matches the end offset exactly.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        // Argument order is session id, install state, bytes downloaded, total bytes, then error
        // code; swapping the two Longs would swap progress and total.
        return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
    }

    @Override
    public final ModuleInstallStatusUpdate[] newArray(int i) {
        return new ModuleInstallStatusUpdate[i];
    }
}
