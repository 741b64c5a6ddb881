/*
 * Keeps language state for the whole process in companion fields: the event language, the
 * multi-event language and a list of available languages. Both language fields copy
 * ClientEventSettings once, when the companion is first loaded, and fall back to "ENGLISH" when it
 * is empty. Later changes to ClientEventSettings are not picked up, and every setter ignores null.
 */
package com.tortavia.app.data

import com.tortavia.app.ClientEventSettings
import com.tortavia.app.data.model.eventsettings.Translations

class TranslatorProvider {
    companion object {
        private var eventLanguage: String =
            if (ClientEventSettings.event_lang.isNotEmpty()) ClientEventSettings.event_lang else "ENGLISH"
        private var multiEventLanguage: String =
            if (ClientEventSettings.multi_lang.isNotEmpty()) ClientEventSettings.multi_lang else "ENGLISH"

        private var allAvailableLanguages = ArrayList<String>()

        fun getMultiEventLanguage(): String {
            return multiEventLanguage
        }

        fun setMultiEventLanguage(lang: String?) {
            if (lang != null) {
                multiEventLanguage = lang
            }
        }

        fun setAllMultiEventLanguages(eventLanguages: ArrayList<String>?) {
            if (eventLanguages != null) {
                // This appends to the existing list, so passing the same list twice stores each
                // language twice.
                allAvailableLanguages.addAll(eventLanguages)
            }
        }

        /**
         * This writes the same field as setMultiEventLanguage, so whichever of the two is called
         * last decides the value.
         */
        fun setDefaultMultiLanguage(defaultLang: String?) {
            if (defaultLang != null) {
                multiEventLanguage = defaultLang
            }
        }

        fun getString(key: String) {

        }

        fun getLanguage(): String {
            return eventLanguage
        }

        fun setMultiEventTranslations(translations: Translations?, lang: String?) {

        }

    }

}
