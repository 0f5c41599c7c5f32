/*
 * Supplies the ImproveDriverInteractor from which QuaneTiaPresenter loads its driver list.
 */
package quanetia;

import app.improve.driver2.ImproveDriverInteractor;

public interface QuaneTiaDependencies {
    ImproveDriverInteractor getInteractor();
}
