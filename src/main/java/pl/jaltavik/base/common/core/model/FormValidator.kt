package pl.jaltavik.base.common.core.model

/** The address forms' validator (the view models make one; no caller asks it anything yet). */
class FormValidator
