package ua.com.wl.presentation.screens.cart.ordering

internal class VerifiedParamsCallback(
    private val vm: OrderingFragmentVM
) : (String, String) -> Unit {

    override fun invoke(
        title: String,
        message: String
    ): Unit = synchronized(vm.messages) {
        vm.messages.add(
            OrderingMessage.Alert(
                title = title,
                message = message
            )
        )
    }
}
