package app.measure

import cmspages.toThemeImage
import com.valvotra.api.model.APIMeasureInstruction
import product.measure.ProductMeasureInstruction
import product.measure.ProductMeasureInstructionStep

/** Steps keep the order the server gives them. */
fun APIMeasureInstruction.toMeasureInstruction(): ProductMeasureInstruction = ProductMeasureInstruction(
    title,
    image.toThemeImage(),
    steps.map { ProductMeasureInstructionStep(it.title, it.description, it.stepCode) },
)
