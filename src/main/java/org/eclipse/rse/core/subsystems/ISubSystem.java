package org.eclipse.rse.core.subsystems;

/**
 * A sub-system of a connection, kept by the resources that belong to it.
 */
public interface ISubSystem
{
}
