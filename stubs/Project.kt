// Stand-in for the IDE's project.
package com.intellij.openapi.project

class Project(val name: String)
