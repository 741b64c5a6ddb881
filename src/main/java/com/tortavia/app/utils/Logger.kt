package com.tortavia.app.utils

/**
 * @constructor Create empty Logger
 */
class Logger
