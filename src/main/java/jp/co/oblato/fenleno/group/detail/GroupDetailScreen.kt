@file:JvmName("GroupDetailScreenKt")

package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.Composable

/** The group page's cautions dialog, under the name its Java restart lambda calls. */
@Composable
fun GroupDetailDialog(onDismissRequest: () -> Unit) = GroupCautionsDialog(onDismissRequest)
