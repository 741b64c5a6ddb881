package com.tortavia.app.utils

/**
 * Toolbar actions is an enum class which is responsible
 * for maintaining toolbar actions
 *
 */
enum class ToolbarActions {
    /**
     * Adding a value forces every exhaustive when over this enum to handle it.
     */
    DRAWER, SWITCH, BACK
}
