package app.image

import androidx.compose.ui.layout.Placeable

/**
 * Places the given placeable at the origin of the placement scope.
 */
class PlaceChildrenLambda(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // A zero offset keeps the child aligned with the parent's top-left corner.
        scope.place(placeable, x = 0, y = 0)
    }
}
