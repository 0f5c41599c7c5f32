/*
 * Empty list-screen base that adds nothing to BaseBindingFragment's behavior.
 */
package app.root

open class BaseListFragment : BaseBindingFragment() {

}
