/*
 * Stand-in for SearchableSpinner (com.toptoche.searchablespinner), which no registry here serves:
 * a plain spinner, inflated from layouts, that the app fills and listens to like any Spinner.
 */
package com.toptoche.searchablespinnerlibrary

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class SearchableSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs)
