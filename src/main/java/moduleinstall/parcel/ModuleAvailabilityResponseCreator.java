/*
 * Rebuilds a ModuleAvailabilityResponse from a Parcel in the SafeParcelable field layout. The
 * object header gives the end offset. Fields are read by id until that offset, and then the two
 * collected values go to the constructor.
 */
package moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link ModuleAvailabilityResponse}.
 *
 */
public final class ModuleAvailabilityResponseCreator implements
        Parcelable.Creator<ModuleAvailabilityResponse> {

    @Override
    public final ModuleAvailabilityResponse createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end offset of this object's data, which bounds
        // the loop below.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults, false and 0, stand when a field is absent.
        boolean isAvailable = false;
        int availabilityStatus = 0;
        // Reading goes by id, not by position, so field 2 written before field 1 still fills both
        // values, and a repeated id keeps the last value read.
        while (parcel.dataPosition() < validate) {
            int i = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(i);
            switch (id) {
                case 1:
                    isAvailable = SafeParcelReader.readBoolean(parcel, i);
                    break;
                case 2:
                    availabilityStatus = SafeParcelReader.readInt(parcel, i);
                    break;
                // Ids other than 1 and 2 are skipped by their declared size, so parcels that carry
                // extra fields still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
            }
        }
        // Throws unless the read position lands exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new ModuleAvailabilityResponse(isAvailable, availabilityStatus);
    }

    @Override
    public final ModuleAvailabilityResponse[] newArray(int i) {
        return new ModuleAvailabilityResponse[i];
    }
}
