package app.home

/**
 * What the home screen hands its view model; an action from the CMS content comes as [CallCmsIntent].
 */
sealed interface HomeIntent
