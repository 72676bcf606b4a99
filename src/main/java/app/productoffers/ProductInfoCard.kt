package app.productoffers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image2.DisplayImage
import app.image2.ImageOptions
import app.ui.theme.LocalThemeTokens
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * The product header of the offers screen: the product's picture beside its name, its description,
 * its colour (when it has one) and the chosen size, each of the last two under its fixed title.
 */
@Composable
fun ProductInfoCard(
    productName: Label,
    productDescription: Label,
    productColor: Label?,
    productSize: Label,
    logo: Image,
) {
    val tokens = LocalThemeTokens.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = tokens.spacing.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DisplayImage(Modifier.size(80.dp), Modifier.size(80.dp), ImageOptions(), logo)
        Column(Modifier.padding(start = tokens.spacing.medium)) {
            Text(productName.resolveComposable(), style = tokens.typography.header.bold)
            Text(productDescription.resolveComposable(), style = tokens.typography.body.regular)
            productColor?.let { ProductInfoLine(stringResource(R.string.product_page_color_label), it) }
            ProductInfoLine(stringResource(R.string.product_size_title), productSize)
        }
    }
}

/** One titled line of the header: the title, then the value. */
@Composable
private fun ProductInfoLine(title: String, value: Label) {
    val tokens = LocalThemeTokens.current
    Row {
        Text(title, style = tokens.typography.body.small)
        Text(value.resolveComposable(), style = tokens.typography.body.bold, modifier = Modifier.padding(start = tokens.spacing.textGap))
    }
}
