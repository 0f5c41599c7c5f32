/*
 * Source of the ImproveUseCase that ImproveController reads once when it is constructed.
 */
package app.improve;

import improve3.ImproveUseCase;

public interface ImproveInteractorProvider {
  ImproveUseCase getInteractor();
}
