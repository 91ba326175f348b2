package app.simple

import androidx.lifecycle.ViewModel

/**
 * A ViewModel with no dependencies and no state of its own.
 */
class SimpleViewModel : ViewModel()
