/*
 * Rebuilds a ModuleInstallIntentResponse from a SafeParcelable-format Parcel. It reads only field
 * id 1, as a PendingIntent, and skips every other field until the header's end offset.
 */
package moduleinstall.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link ModuleInstallIntentResponse}.
 *
 */
public final class ModuleInstallIntentResponseCreator implements
        Parcelable.Creator<ModuleInstallIntentResponse> {

    @Override
    public final ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when the parcel has no field 1, and that null is passed to the constructor.
        PendingIntent intent = null;
        while (parcel.dataPosition() < validate) {
            int i = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(i);
            // Any id other than 1 is skipped by size, and a repeated id 1 overwrites the earlier
            // PendingIntent.
            if (id != 1) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                // PendingIntent.CREATOR unparcels the nested object within the field's bounds.
                intent = SafeParcelReader.createParcelable(parcel, i,
                        PendingIntent.CREATOR);
            }
        }
        // Throws unless reading ended exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new ModuleInstallIntentResponse(intent);
    }

    @Override
    public final ModuleInstallIntentResponse[] newArray(int i) {
        return new ModuleInstallIntentResponse[i];
    }
}
