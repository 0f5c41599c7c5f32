/*
 * Empty form-screen base that adds nothing to BaseBindingFragment's behavior.
 */
package app.root

open class BaseFormFragment : BaseBindingFragment() {

}
