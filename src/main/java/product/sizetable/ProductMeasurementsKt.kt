/*
 * Builds a product measurement screen with a top bar above scrollable content.
 * ProductMeasurementsScreen stacks ProductMeasurementsTopBar and ProductMeasurementsContent in a
 * Column. The content reads measureInstruction from DalvoDorScreenState. When it is present, the
 * content renders the instruction's title, a fixed description string, a 240 dp image and one row
 * per step. The size table built from dalvoDor is drawn in every case, with a medium spacer on
 * each side.
 */
package product.sizetable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.TopBarWithTitle
import app.image.rememberImageUrl
import app.image2.ImageOptions
import app.image2.RemoteImage
import app.productpage2.ProductCode
import app.dalvodor.DalvoDorScreenState
import app.sizechart.LocalSizeChartStyle
import app.sizechart.SizeTable
import app.ui.text.AppText
import app.ui.celllist.CellList
import app.ui.celllist.MyIcons
import app.ui.spacer.MediumSpacer
import app.ui.spacer.SmallSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.spacer.contentPadding
import app.ui.theme.LocalAppTheme
import pl.jaltavik.eobuwieapp.R
import product.measure.ProductMeasureInstruction
import product.measure.ProductMeasureInstructionStep

@Composable
fun MeasurementSteps(steps: List<ProductMeasureInstructionStep>) {
    // Draws one Row per step in list order, so an empty list draws nothing.
    for (step in steps) {
        // Centres the step code vertically beside its cell.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ProductCode(step.stepCode)
            CellList(
                icon = MyIcons.current.title,
                titleText = step.title,
                subTitleText = step.description,
                isSubtitleEnabled = true,
                isDividerVisible = true,
            )
        }
    }
}

@Composable
fun MeasurementImage(instruction: ProductMeasureInstruction) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The image is a fixed 240 dp square, and FillHeight scales it to that height. The
        // placeholder is an empty composable.
        RemoteImage(
            modifier = Modifier.size(240.dp),
            url = rememberImageUrl(instruction.image).url,
            placeholder = {},
            options = ImageOptions(contentScale = ContentScale.FillHeight),
        )
    }
}

@Composable
fun MeasurementInstruction(instruction: ProductMeasureInstruction) {
    // Puts a small gap above the title, separating it from whatever precedes the instruction.
    LocalAppTheme.current.SmallSpacer()
    AppText(
        text = instruction.title,
        textAlign = TextAlign.Start,
        style = LocalAppTheme.current.typography.header.small,
    )
    // Uses the theme's textGap between the title and the description, rather than a general
    // spacer.
    VerticalSpacer(LocalAppTheme.current.spacing.textGap)
    AppText(
        text = stringResource(R.string.product_measurments_description),
        textAlign = TextAlign.Start,
        style = LocalAppTheme.current.typography.body.medium,
    )
    LocalAppTheme.current.MediumSpacer()
    // The image comes before the steps, so the steps list sits below the picture.
    MeasurementImage(instruction = instruction)
    MeasurementSteps(steps = instruction.steps)
}

@Composable
fun ProductMeasurementsScreen(screenState: DalvoDorScreenState, onBackPressed: () -> Unit) {
    Column {
        ProductMeasurementsTopBar(onBackClick = onBackPressed)
        ProductMeasurementsContent(screenState = screenState)
    }
}

@Composable
fun ProductMeasurementsContent(screenState: DalvoDorScreenState) {
    // Padding comes before verticalScroll, so the horizontal inset stays fixed while the column's
    // content scrolls inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppTheme.current.spacing.horizontalPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        val measureInstruction = screenState.measureInstruction
        // With no instruction, the screen shows only the size table and its spacers.
        if (measureInstruction != null) {
            MeasurementInstruction(instruction = measureInstruction)
        }
        LocalAppTheme.current.MediumSpacer()
        // The size table is drawn whether or not an instruction exists, using the style and
        // content padding supplied by the current composition locals.
        SizeTable(
            style = LocalSizeChartStyle.current.style(),
            productSize = screenState.dalvoDor,
            contentPadding = LocalAppTheme.current.contentPadding(),
        )
        LocalAppTheme.current.MediumSpacer()
    }
}

@Composable
fun ProductMeasurementsTopBar(onBackClick: () -> Unit) {
    // Arguments are positional. Only the title string and the back callback carry values, and the
    // rest are null or false.
    TopBarWithTitle(
        null,
        stringResource(R.string.product_measurments_screen_title),
        onBackClick,
        null,
        false,
        null,
        null,
    )
}
