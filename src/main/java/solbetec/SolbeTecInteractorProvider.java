/*
 * Supplies the SolbeTecInteractor that a presenter reads once when constructed.
 */
package solbetec;

import personal.comments.SolbeTecInteractor;

public interface SolbeTecInteractorProvider {
    SolbeTecInteractor getInteractor();
}
