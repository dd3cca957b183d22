/*
 * Declares an empty class with no properties or members.
 */
package gov.fenrodor.ppms.model

class IncidentMapData
