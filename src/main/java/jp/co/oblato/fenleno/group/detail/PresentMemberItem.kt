package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.Button

@Composable
fun LazyItemScope.PresentMemberItem(onClick: () -> Unit) {
    // wrapContentWidth keeps the button only as wide as its shared content.
    Button(onClick, Modifier.wrapContentWidth(), content = GroupDetailPanelLambdas.dialogLambda)
}
