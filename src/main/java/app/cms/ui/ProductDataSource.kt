package app.cms.ui

/**
 * The CMS search view model's event buffer; this form of the view model sends no event through it.
 */
internal class ProductDataSource
