/*
 * Holds the lookup lists returned by getAllInfo, each null when absent; locations and functions
 * can only be set inside this class.
 */
package nl.elmeno.thales.common.network

import ma.lib.profile.Department
import ma.lib.profile.Expertise
import ma.lib.profile.FunctionTitle
import ma.lib.profile.Hobby
import ma.lib.profile.Location

class InfoCall {
  var expertises: List<Expertise>? = null
  var hobbies: List<Hobby>? = null
  var departments: List<Department>?  = null
  var locations: List<Location>? = null
    private set
  var functions: List<FunctionTitle>?  = null
    private set
}
