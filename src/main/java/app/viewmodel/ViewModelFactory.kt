/*
 * A singleton ViewModelProvider factory that passes each requested KClass to ViewModelCreator as a
 * Java class and returns what it builds.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T
    {
        return ViewModelCreator.createViewModel(modelClass.java)
    }
}
