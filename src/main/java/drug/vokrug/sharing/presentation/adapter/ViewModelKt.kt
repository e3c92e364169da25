package drug.vokrug.sharing.presentation.adapter
