package app.template

import app.root.BaseFormFragment

/** The template change screen (DisplayElement.TemplateElement); the app shows nothing on it. */
class TemplateChangeFragment : BaseFormFragment() {
    companion object
}
