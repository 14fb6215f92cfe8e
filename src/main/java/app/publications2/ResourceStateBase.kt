/*
 * Sealed UI state hierarchy whose only subtype here is a stateless Idle.
 */
package app.publications2

import holder.UiState

sealed class ResourceStateBase : UiState() {
    class Idle : ResourceStateBase()
}
