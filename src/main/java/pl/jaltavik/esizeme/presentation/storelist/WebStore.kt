package pl.jaltavik.esizeme.presentation.storelist

/** One web store of the esizeme store list (no file reads a member of it). */
class WebStore
