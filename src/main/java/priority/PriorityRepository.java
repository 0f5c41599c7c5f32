package priority;

import dialog.managedriver.DriverPriorityRepository;

/**
 * The priority side of the engagement drivers repository.
 */
public interface PriorityRepository extends DriverPriorityRepository {
}
