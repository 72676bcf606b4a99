package buttonstyle

/**
 * The button style that [app.feature.storedetails.ThemeProvider.theme] provides. No built caller
 * reads a member of it.
 */
interface ButtonStyle
