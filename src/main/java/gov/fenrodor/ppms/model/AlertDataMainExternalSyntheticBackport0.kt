/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package gov.fenrodor.ppms.model

class AlertDataMainExternalSyntheticBackport0
