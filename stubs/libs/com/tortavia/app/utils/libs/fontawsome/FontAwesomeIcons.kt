// Stands in for the vendored copy of android-iconify's FontAwesome icon enum: the served artifact
// com.joanzapata.iconify:android-iconify-fontawesome:2.2.2 has every entry the app names, joined here by name.
package com.tortavia.app.utils.libs.fontawsome

typealias FontAwesomeIcons = com.joanzapata.iconify.fonts.FontAwesomeIcons
