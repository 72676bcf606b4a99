package app.ui.product

import cmspages.toThemeImage
import com.valvotra.api.model.APISelleVel
import discount2.SelleVel

/**
 * The arguments are positional, so their order must match SelleVel's constructor
 * parameters.
 */
fun APISelleVel.toSelleVel(): SelleVel =
    SelleVel(
        id,
        title,
        image.toThemeImage(),
        header,
        description,
        code,
        instructionSteps,
        footer,
    )
