package apperror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.apperror.AppErrorView

/** The error page's content: the view model's error, its button running the args' button action. */
@Composable
fun AppErrorContent(viewModel: AppErrorViewModel) {
    val viewEntity by viewModel.uiState.collectAsState()
    AppErrorView(viewEntity) { viewModel.onAction(viewModel.args.buttonAction) }
}
