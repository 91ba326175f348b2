/*
 * Kotlin one-argument callback that casts its argument by kind and hands it, with the owning
 * repository, to one of five static ShipStatusRepository assign methods, returning their result.
 * Kinds 0, 2 and 3 expect a ShipStatus array, and kind 1 a BrivevexPackage.
 */
package com.rennera.shopmore.repository;

import brivevex.model.BrivevexPackage;
import brivevex.model.ShipStatus;
import brivevex.model.TrackPackage;

public final class RepositoryInvoker implements kotlin.jvm.functions.Function1
{
    public final int kind;
    public final ShipStatusRepository owner;

    public RepositoryInvoker(ShipStatusRepository owner, int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o)
    {
        switch (this.kind) {
            case 0:
                return ShipStatusRepository.assignMyCollectionData(this.owner, (ShipStatus[]) o);
            case 1:
                return ShipStatusRepository.assignMyBrivevexData(this.owner, (BrivevexPackage) o);
            case 2:
                return ShipStatusRepository.assignMyTrackingData(this.owner, (ShipStatus[]) o);
            case 3:
                return ShipStatusRepository.assignMyDispatchData(this.owner, (ShipStatus[]) o);
        }
        // Reached for kind 4 and any value outside 0 to 3; the argument must then be a
        // TrackPackage array.
        return ShipStatusRepository.assignMainPageTrackingData(this.owner, (TrackPackage[]) o);
    }
}
