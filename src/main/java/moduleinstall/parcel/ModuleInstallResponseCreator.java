/*
 * Rebuilds a ModuleInstallResponse from a SafeParcelable Parcel. Field 1 is the session id and
 * field 2 the unregister flag; both are read in whatever order they appear, up to the header's end
 * offset.
 */
package moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link ModuleInstallResponse}.
 *
 */
public final class ModuleInstallResponseCreator implements
        Parcelable.Creator<ModuleInstallResponse> {

    @Override
    public final ModuleInstallResponse createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // The defaults 0 and false stand when a field is missing; for example, a parcel with only
        // field 2 yields session id 0.
        int sessionId = 0;
        boolean shouldUnregister = false;
        while (parcel.dataPosition() < validate) {
            int i = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(i);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (id) {
                case 1:
                    sessionId = SafeParcelReader.readInt(parcel, i);
                    break;
                case 2:
                    shouldUnregister = SafeParcelReader.readBoolean(parcel, i);
                    break;
                default:
                    // Unknown ids are skipped by size so the loop keeps moving toward the end
                    // offset.
                    SafeParcelReader.skipUnknownField(parcel, i);
            }
        }
        // Throws unless the read position equals the end offset.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new ModuleInstallResponse(sessionId, shouldUnregister);
    }

    @Override
    public final ModuleInstallResponse[] newArray(int i) {
        return new ModuleInstallResponse[i];
    }
}
